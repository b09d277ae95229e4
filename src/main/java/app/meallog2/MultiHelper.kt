/*
 * MultiHelper wraps one backing object in `target`, and each method casts `target` to the type it
 * needs, so an instance only works with the methods that match how it was built. Constructors
 * choose that object: a given value, a collection or network object picked by a kind code, or a
 * ViewModelProviderImpl over a store and factory. Companion functions use no instance state; they
 * create and validate a three-table Room schema and build a memory-cache SuccessResult. Instance
 * methods cover image memory-cache keying and lookup, a scatter map whose keys hold one value or a
 * MutableScatterSet, a largest-first heap over a MutableList<Int>, cursor offset mapping around a
 * DateVisualTransformation, and view focus and keyboard helpers. Calling a method whose cast does
 * not match `target` fails with ClassCastException.
 */
package app.meallog2

import A2.ViewModelProviderImpl
import textinput.TextFieldSelectionManager
import H.DateVisualTransformation
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import android.content.SharedPreferences
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import J0.s_2
import U1.StrongMemoryCache
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextRange
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.abs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import coil3.EventListener
import coil3.decode.DataSource
import coil3.decode.DecodeUtils
import coil3.key.Keyer
import coil3.memory.MemoryCache
import coil3.request.allowHardware
import coil3.toBitmap
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.SuccessResult
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import D0.isCollapsed
import okhttp3.OkHttpClient
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import j.addElement
import j.controlWords
import j.keySlots
import j.keySlotOf
import j.valueSlots
import j.insertSlotOf
import j.removeSlot
import j.removeElement

open class MultiHelper : s_2, StrongMemoryCache, com.google.android.gms.common.internal.e_2,
    com.google.android.gms.common.api.internal.RemoteCall<com.google.android.gms.common.api.Api.AnyClient, com.google.android.gms.tasks.TaskCompletionSource<Any?>> {
    /**
     * The one piece of state. It is null after the no-arg constructor, which suits only methods
     * that tolerate a null target: hideKeyboard, requestFocusIfPossible, accept and the no-op
     * overrides.
     */
    @JvmField
    var target: Any? = null

    /**
     * Does nothing and never reads target.
     */
    override fun r() {}

    constructor(o: Any?) {
        // The value is stored as is, so the caller decides which methods will later cast it
        // successfully.
        target = o
    }

    // The kind selects which backing object this helper wraps.
    constructor(kind: Int) {
        when (kind) {
            // Kind 6 gives the MutableList<Int> that popMin and heapInsert expect.
            6 -> target = ArrayList<Int>()
            8 -> {
                val unit = TimeUnit.MINUTES
                // The pool keeps at most 5 idle connections, each for up to 5 minutes.
                target = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit)
            }
            // Kind 10 builds a SparseArray with an initial capacity of 10.
            10 -> target = SparseArray<Any?>(10)
            // Kind 11 gives the map that putMerged, removeEntry and removeScope cast target to.
            11 -> target = MutableScatterMap<Any?, Any?>()
            14 -> target = LinkedHashSet<Any?>()
            // Any kind other than 6, 8, 10, 11, 14 or 18 falls to the else branch; SDK 28 and
            // above passes 5, older releases pass 6.
            18 -> target = OkHttpClient()
            else -> target = if (Build.VERSION.SDK_INT >= 28) A1.PlatformTypefaces(5) else A1.PlatformTypefaces(6)
        }
    }

    /**
     * Delegates with CreationExtras.Empty when the caller has no default extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?) : this(store, factory, CreationExtras.Empty)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultCreationExtras: CreationExtras) {
        target = ViewModelProviderImpl(store, factory, defaultCreationExtras)
    }

    constructor()

    /**
     * The lookup misses for every key.
     */
    override fun a(key: MemoryCache.Key): MemoryCache.Value? = null

    companion object {
        @JvmStatic
        fun ofSecretKey(bytes: ByteArray, key: A2.q_2?): MultiHelper {
            // A null key throws before any conversion of bytes runs, so no helper is built without
            // it.
            if (key == null) throw NullPointerException("SecretKeyAccess required")
            return MultiHelper(O2.a_2.a(bytes))
        }

        @JvmStatic
        fun createMealTables(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `meal_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `hasPhoto` INTEGER NOT NULL, `source` TEXT NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `meal_log_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logId` INTEGER NOT NULL, `name` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `grams` REAL, `kcal` INTEGER NOT NULL, `proteinG` REAL NOT NULL, `carbsG` REAL NOT NULL, `fatG` REAL NOT NULL, `confidence` REAL, FOREIGN KEY(`logId`) REFERENCES `meal_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_log_items_logId` ON `meal_log_items` (`logId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `daily_goal_snapshots` (`effectiveDateEpochDay` INTEGER NOT NULL, `kcalTarget` INTEGER NOT NULL, `proteinPct` INTEGER NOT NULL, `carbsPct` INTEGER NOT NULL, `fatPct` INTEGER NOT NULL, `savedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`effectiveDateEpochDay`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_goal_snapshots_savedAtEpochMs` ON `daily_goal_snapshots` (`savedAtEpochMs`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The fixed id 42 together with OR REPLACE keeps a single row in room_master_table.
            // Room reads this identity hash when it opens the database, so it must stay in step
            // with the statements above.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9be8320cfca5c48cac546e3fb21dbf5f')")
        }

        @JvmStatic
        fun buildImageResult(hint: R1.RealInterceptorChain?, request: ImageRequest, key: MemoryCache.Key, value: MemoryCache.Value): SuccessResult {
            return W1.o_2(
                BitmapDrawable(
                    request.context.getResources(),
                    value.image.toBitmap()
                ),
                request,
                DataSource.MEMORY_CACHE,
                key,
                value.extras["coil#disk_cache_key"] as? String,
                value.extras["coil#is_sampled"] as? Boolean ?: false,
                hint?.g ?: false,
            )
        }

        @JvmStatic
        fun validateSchema(c_: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val usageMatches = HashMap<String, TableInfo.Column>(5).also { it.put("id", TableInfo.Column("id", "INTEGER", true, 1, null as String?, 1)); it.put("createdAtEpochMs", TableInfo.Column("createdAtEpochMs", "INTEGER", true, 0, null as String?, 1)); it.put("sourceText", TableInfo.Column("sourceText", "TEXT", true, 0, null as String?, 1)); it.put("hasPhoto", TableInfo.Column("hasPhoto", "INTEGER", true, 0, null as String?, 1)); it.put("source", TableInfo.Column("source", "TEXT", true, 0, null as String?, 1)) }
            val usageParams = TableInfo("meal_logs", usageMatches, emptySet(), emptySet())
            val usagePlaceholder = TableInfo.read(c_, "meal_logs")
            if (!usageParams.equals(usagePlaceholder)) return RoomOpenHelper.ValidationResult(false, "meal_logs(com.lanvarix.app.data.MealLogEntity).\n Expected:\n$usageParams\n Found:\n$usagePlaceholder")
            // grams and confidence are the only nullable columns here, matching the REAL columns
            // without NOT NULL in createMealTables.
            val usageInstance = HashMap<String, TableInfo.Column>(11).also { it.put("id", TableInfo.Column("id", "INTEGER", true, 1, null as String?, 1)); it.put("logId", TableInfo.Column("logId", "INTEGER", true, 0, null as String?, 1)); it.put("name", TableInfo.Column("name", "TEXT", true, 0, null as String?, 1)); it.put("quantity", TableInfo.Column("quantity", "REAL", true, 0, null as String?, 1)); it.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null as String?, 1)); it.put("grams", TableInfo.Column("grams", "REAL", false, 0, null as String?, 1)); it.put("kcal", TableInfo.Column("kcal", "INTEGER", true, 0, null as String?, 1)); it.put("proteinG", TableInfo.Column("proteinG", "REAL", true, 0, null as String?, 1)); it.put("carbsG", TableInfo.Column("carbsG", "REAL", true, 0, null as String?, 1)); it.put("fatG", TableInfo.Column("fatG", "REAL", true, 0, null as String?, 1)); it.put("confidence", TableInfo.Column("confidence", "REAL", false, 0, null as String?, 1)) }
            // The delete action CASCADE and update action NO ACTION must match the CREATE
            // statement exactly, or equals fails and validation reports a mismatch.
            val usageOverload = hashSetOf<TableInfo.ForeignKey>(TableInfo.ForeignKey("meal_logs", "CASCADE", "NO ACTION", Arrays.asList("logId"), Arrays.asList("id")))
            val usageDefinition = hashSetOf<TableInfo.Index>(TableInfo.Index("index_meal_log_items_logId", false, Arrays.asList("logId"), Arrays.asList("ASC")))
            val usageParams2 = TableInfo("meal_log_items", usageInstance, usageOverload, usageDefinition)
            val usageOriginal = TableInfo.read(c_, "meal_log_items")
            if (!usageParams2.equals(usageOriginal)) return RoomOpenHelper.ValidationResult(false, "meal_log_items(com.lanvarix.app.data.MealLogItemEntity).\n Expected:\n$usageParams2\n Found:\n$usageOriginal")
            val usageSource = HashMap<String, TableInfo.Column>(6).also { it.put("effectiveDateEpochDay", TableInfo.Column("effectiveDateEpochDay", "INTEGER", true, 1, null as String?, 1)); it.put("kcalTarget", TableInfo.Column("kcalTarget", "INTEGER", true, 0, null as String?, 1)); it.put("proteinPct", TableInfo.Column("proteinPct", "INTEGER", true, 0, null as String?, 1)); it.put("carbsPct", TableInfo.Column("carbsPct", "INTEGER", true, 0, null as String?, 1)); it.put("fatPct", TableInfo.Column("fatPct", "INTEGER", true, 0, null as String?, 1)); it.put("savedAtEpochMs", TableInfo.Column("savedAtEpochMs", "INTEGER", true, 0, null as String?, 1)) }
            val usageFull = hashSetOf<TableInfo.Index>(TableInfo.Index("index_daily_goal_snapshots_savedAtEpochMs", false, Arrays.asList("savedAtEpochMs"), Arrays.asList("ASC")))
            val usageValue = TableInfo("daily_goal_snapshots", usageSource, emptySet(), usageFull)
            val usageList = TableInfo.read(c_, "daily_goal_snapshots")
            if (!usageValue.equals(usageList)) return RoomOpenHelper.ValidationResult(false, "daily_goal_snapshots(com.lanvarix.app.data.goal.DailyGoalSnapshotEntity).\n Expected:\n$usageValue\n Found:\n$usageList")
            return RoomOpenHelper.ValidationResult(true, null as String?)
        }
    }

    fun getSnapshot(): P1.RealSnapshot? {
        // Requires target to be a DiskLruCacheEditor whose d is the DiskLruCache and whose b is
        // its entry.
        val editor = target as A1.DiskLruCacheEditor
        val cache = editor.d as P1.DiskLruCache
        // Both calls run while holding the cache's monitor, so other code that synchronizes on the
        // same cache cannot run between them. A null result from the lookup makes the method
        // return null.
        val entry: P1.DiskLruCacheSnapshot? = synchronized(cache) {
            editor.a(true)
            cache.f((editor.b as P1.DiskLruCacheEntry).a)
        }
        return if (entry != null) P1.RealSnapshot(entry) else null
    }

    fun createViewModelKey(modelClass: kotlin.jvm.internal.e_2): ViewModel {
        val kClassImpl = modelClass.e
        // Anonymous and local classes get no name. For arrays, a primitive component looks up its
        // name in e_2.g and appends "Array"; an unmapped primitive or any non-primitive component
        // gives "kotlin.Array". Other classes use the table entry, falling back to canonicalName.
        val name: String? = when {
            kClassImpl.isAnonymousClass -> null
            kClassImpl.isLocalClass -> null
            kClassImpl.isArray -> {
                val componentType = kClassImpl.componentType
                (if (componentType.isPrimitive) {
                    val simpleName = kotlin.jvm.internal.e_2.g.get(componentType.name) as String?
                    if (simpleName != null) simpleName + "Array" else null
                } else null) ?: "kotlin.Array"
            }
            else -> kotlin.jvm.internal.e_2.g.get(kClassImpl.name) as String? ?: kClassImpl.canonicalName
        }
        // A null name, including a class with a null canonicalName, throws
        // IllegalArgumentException with this message.
        requireNotNull(name) { "Local and anonymous classes can not be ViewModels" }
        val str = "androidx.lifecycle.ViewModelProvider.DefaultKey:"
        // For example, an unmapped class com.example.Foo is stored under
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo".
        return (target as ViewModelProviderImpl).C(modelClass, str.plus(name))
    }

    fun readFromMemoryCache(request: ImageRequest, key: MemoryCache.Key, size: Size, scale: Scale): MemoryCache.Value? {
        // Requests with memoryCachePolicy.readEnabled off never read the memory cache.
        if (!request.memoryCachePolicy.readEnabled) return null
        // A null c.value means there is no cache at all, and both lookups below yield null.
        val caches = (target as M1.RealImageLoaderOptions).c.value as U1.RealMemoryCache?
        val cacheValue = caches?.a?.a(key) ?: run {
            var memoryCacheValue: MemoryCache.Value? = null
            val weakCache = caches?.b
            if (weakCache != null) {
                // The list stored under the key is read and scanned while holding weakCache's
                // monitor. The scan stops at the first item whose reference b still yields a
                // bitmap, and pairs that bitmap with item.c as extras.
                synchronized(weakCache) {
                    val list = (weakCache.c as LinkedHashMap<Any?, Any?>)[key] as java.util.ArrayList<U1.InternalValue>?
                    if (list != null) {
                        var found: MemoryCache.Value? = null
                        var loopFlag = true
                        var i = 0
                        val size = list.size
                        while (i < size && loopFlag) {
                            val item = list[i]
                            val bitmap = item.b.get()?.let { MemoryCache.Value(it, item.c) }
                            found = bitmap
                            if (bitmap != null) loopFlag = false
                            i++
                        }
                        // The comparison uses the counter's value before the increment, so
                        // weakCache.b() runs once the counter was already at least 10 when this
                        // lookup began.
                        if (weakCache.b++ >= 10) weakCache.b()
                        memoryCacheValue = found
                    }
                }
            }
            memoryCacheValue
        }
        if (cacheValue == null) return null
        val bitmap = cacheValue.image.toBitmap()
        // A cached bitmap is only reused when it suits the requested config and size.
        val isValid: Boolean =
            if ((bitmap.config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.allowHardware) false
            else {
                val isSampled = cacheValue.extras["coil#is_sampled"] as? Boolean ?: false
                // With Size.ORIGINAL, only an unsampled bitmap is accepted. Otherwise a recorded
                // transformation size must equal size.toString() exactly.
                if (size != Size.ORIGINAL) {
                    val cachedSize = key.extras["coil#transformation_size"] as String?
                    if (cachedSize != null) cachedSize == size.toString()
                    else run {
                        val imgW = bitmap.width
                        val imgH = bitmap.height
                        // A dimension that is not given in pixels becomes Int.MAX_VALUE, which the
                        // exact branch below always accepts.
                        val targetW = (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                        val targetH = (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
                        val ratio = DecodeUtils.computeSizeMultiplier(imgW, imgH, targetW, targetH, scale)
                        val allowInexact = Z1.d_2.a(request)
                        // Inexact example: a 200x100 bitmap, a 100x100 target and Scale.FIT give a
                        // multiplier of min(0.5, 1.0) = 0.5. Then |100 - 200*0.5| = 0 <= 1, so the
                        // bitmap is accepted.
                        if (allowInexact) {
                            val scale2 = if (ratio > 1.0) 1.0 else ratio
                            if (abs(targetW - imgW * scale2) <= 1.0 || abs(targetH - scale2 * imgH) <= 1.0) return@run true
                        } else if ((targetW == Int.MIN_VALUE || targetW == Int.MAX_VALUE || abs(targetW - imgW) <= 1) &&
                            (targetH == Int.MIN_VALUE || targetH == Int.MAX_VALUE || abs(targetH - imgH) <= 1)
                        ) {
                            return@run true
                        }
                        // Otherwise the bitmap is rejected when it would need resizing and inexact
                        // sizes are not allowed, or when a sampled bitmap would need upscaling
                        // (ratio > 1).
                        !(ratio != 1.0 && !allowInexact || ratio > 1.0 && isSampled)
                    }
                } else !isSampled
            }
        return if (isValid) cacheValue else null
    }

    override fun c(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
        val sizeInBytes = j2.Bitmaps.v(bitmap)
        (target as O3.WeakMemoryCache).f(key, bitmap, map, sizeInBytes)
    }

    fun createDeferredLoad(): State<*> {
        val instance = n1.EmojiCompat.a()
        // If instance.b() returns 1, a constant true state is returned and no callback is
        // registered.
        return if (instance.b() == 1) L0.ImmutableBool(true) else {
            val state: MutableState<Boolean> = K.ComposeRuntime.mutableStateOf(false, structuralEqualityPolicy<Any?>())
            val callback = L0.FontLoadInitCallback(state, this)
            (instance.a as ReadWriteLock).writeLock().lock()
            try {
                // While c is neither 1 nor 2, the callback is queued in instance.b. Otherwise a
                // dispatcher carrying the current c is posted to instance.d at once, so the
                // callback runs on that handler rather than on this thread.
                if (instance.c != 1 && instance.c != 2) {
                    instance.b.add(callback)
                } else {
                    val handler: Handler = instance.d
                    val loadState = instance.c
                    val callbacks = Arrays.asList(callback)
                    handler.post(com.google.android.gms.common.api.internal.ListenerDispatcher(callbacks, loadState, null))
                }
            } finally {
                (instance.a as ReadWriteLock).writeLock().unlock()
            }
            state
        }
    }

    val sessionToken: String?
        get() {
            // Preferences are read on every access; nothing is cached in this object.
            val token = (target as SharedPreferences).getString("session_token", null)
            // Blank tokens are treated as absent, as is a missing one.
            return if (token != null && !token.isBlank()) token else null
        }

    fun hideKeyboard() {
        // A null target makes this a no-op.
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun mapRequest(request: ImageRequest, o: Any, options: Options, listener: EventListener): MemoryCache.Key? {
        var rawKey: String? = null
        val jVar = target as M1.RealImageLoaderOptions
        val keyWithExtras = jVar.f
        val keyers: List<*> = keyWithExtras.c
        // Keyers are tried in list order, and a pair is skipped unless its Class accepts the
        // data's runtime class. The first non-null key wins, so an earlier keyer shadows later
        // ones for the same type.
        for (idx in 0 until keyers.size) {
            val entry = keyers[idx]
            val diff = entry as Pair<*, *>
            val keyer = diff.first as Keyer<Any>
            val cls = diff.second as Class<*>
            if (!cls.isAssignableFrom(o.javaClass)) continue
            rawKey = keyer.key(o, options)
            if (rawKey != null) break
        }
        // Without a key, the request gets no memory cache key at all.
        if (rawKey == null) return null
        val extrasMap = request.extras.asMap()
        val sortedPairs =
            if (extrasMap.isEmpty()) emptyMap<Any, Any>()
            else {
                // Copying into a LinkedHashMap keeps the request's extras in their iteration
                // order.
                val pairsList = LinkedHashMap<Any, Any>()
                val iterator = extrasMap.entries.iterator()
                while (iterator.hasNext()) {
                    val pair = iterator.next()
                    pairsList[pair.key] = pair.value
                }
                pairsList
            }
        val cacheParams =
            if (sortedPairs.isEmpty()) emptyMap<Any, Any>()
            else sortedPairs.toMap()
        // The key combines the raw key with the copied extras, so two requests for the same data
        // but with different extras get different keys.
        return U1.memoryCacheKey(rawKey, cacheParams)
    }

    override fun h(idx: Int): Int {
        val shiftHelper = target as DateVisualTransformation
        // Maps an offset before transformation to one after it. With b=2, c=4 and d=8: 1 stays 1,
        // 3 becomes 4, 5 becomes 7, and 10 is clamped to 10 (d + 2).
        return if (idx >= shiftHelper.b) {
            if (idx < shiftHelper.c) idx + 1
            else if (idx <= shiftHelper.d) idx + 2
            else shiftHelper.d + 2
        } else idx
    }

    /**
     * Does nothing; the flag is ignored.
     */
    override fun d(flag: Int) {}

    fun putMerged(key: Any?, value: Any?) {
        val scatterMap = target as MutableScatterMap<Any?, Any?>
        // A negative result means the key was absent and inv() of it gives the free slot. A
        // non-negative result is the existing slot.
        val hashResult = scatterMap.insertSlotOf(key)
        val isNew = hashResult < 0
        val currentValue = if (isNew) null else scatterMap.valueSlots[hashResult]
        var merged = value
        // One value stays stored as itself; a second distinct value turns the entry into a MutableScatterSet
        // holding both, and an equal value leaves the entry unchanged.
        if (currentValue != null) {
            if (currentValue is MutableScatterSet<*>) {
                currentValue.addElement(value)
                // A value added to an existing set is not stored twice, because MutableScatterSet
                // holds distinct elements.
                merged = currentValue
            } else if (currentValue != value) {
                val b2 = MutableScatterSet<Any?>()
                b2.add(currentValue)
                b2.add(value)
                merged = b2
            } else merged = currentValue
        }
        // A new slot needs both the key and the value written, while an existing slot only has its
        // value replaced.
        if (isNew) {
            val slot = hashResult.inv()
            scatterMap.keySlots[slot] = key
            scatterMap.valueSlots[slot] = merged
        } else {
            scatterMap.valueSlots[hashResult] = merged
        }
    }

    fun setSelectionMode(item: TextFieldValue, position: Long, requiresAccept: Boolean, callback: functions.Adjuster) {
        val manager = target as TextFieldSelectionManager
        // The range returned by TextFieldSelectionManager.a decides the state: a collapsed range
        // gives Cursor, anything else gives Selection.
        val selectionMode = if (TextRange.isCollapsed(TextFieldSelectionManager.a(manager, item, position, requiresAccept, false, callback, false))) z.HandleState.Cursor
            else z.HandleState.Selection
        manager.n(selectionMode)
    }

    override fun accept(client: com.google.android.gms.common.api.Api.AnyClient, taskSource: com.google.android.gms.tasks.TaskCompletionSource<Any?>) {
        try {
            val service = (client as d2.c_2).getService() as d2.a_2
            val parcel = Parcel.obtain()
            // The parcel starts with the service's interface token, then an int flag: 0 for a null
            // TelemetryData, or 1 followed by its parcel form.
            parcel.writeInterfaceToken(service.d)
            val callback = s2.b_2.a
            val optionsParcel = target as com.google.android.gms.common.internal.TelemetryData?
            if (optionsParcel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                optionsParcel.writeToParcel(parcel, 0)
            }
            try {
                // Transaction code 1 is sent with no reply parcel and flag 1, which is Binder's
                // one-way flag, so the call does not wait for the remote side. The parcel is
                // recycled whether or not transact throws.
                service.c.transact(1, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
            // The task completes only after transact returns. An exception leaves it incomplete
            // and propagates to the caller.
            taskSource.setResult(null)
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    fun removeEntry(key: Any?, value: Any?): Boolean {
        val scatterMap = target as MutableScatterMap<Any?, Any?>
        // A missing key, or a key stored with a null value, gives false.
        val obj = scatterMap[key] ?: return false
        if (obj is MutableScatterSet<*>) {
            val there = obj.removeElement(value)
            // The key is removed only once its MutableScatterSet reports isEmpty() true after the removal; the
            // result still reflects whether the value was found.
            if (there && obj.isEmpty()) scatterMap.remove(key)
            return there
        } else if (obj.equals(value)) {
            scatterMap.remove(key)
            return true
        }
        return false
    }

    // Walks every occupied slot of the scatter map and drops the given scope from it.
    fun removeScope(value: Any?) {
        val wrapper = target as MutableScatterMap<Any?, Any?>
        // Each control word packs 8 one-byte slot controls. lastIdx is the index of the last group
        // that is scanned, and a map with fewer than two words is left untouched.
        val lastIdx = wrapper.controlWords.size - 2
        if (lastIdx < 0) return
        var idx = 0
        while (true) {
            var slotValue = wrapper.controlWords[idx]
            val compare = slotValue.inv() shl 7
            // Groups that fail this mask test are skipped without looking at any of their slots.
            if ((slotValue and compare) and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // This evaluates to 8 for every idx below lastIdx and to 7 when idx equals
                // lastIdx, so the final group inspects only 7 slots and the loop then stops.
                val groupSize = 8 - ((idx - lastIdx).inv() ushr 31)
                for (offset in 0 until groupSize) {
                    val lowByte = slotValue and 255.toLong()
                    // In the scatter map layout, a control byte below 128 marks an occupied slot.
                    if (lowByte < 128L) {
                        // The slot index is the group index times 8 plus the byte offset; for
                        // example, group 2, offset 3 is slot 19.
                        val masterIndex = (idx shl 3) + offset
                        val key = wrapper.keySlots[masterIndex]
                        val entry = wrapper.valueSlots[masterIndex]
                        // A multi-value entry loses the scope and its slot is dropped only if isEmpty()
                        // then reports true; a single value is dropped only when it is the same
                        // object (===), unlike removeEntry, which uses equals.
                        val shouldRemove = if (entry is MutableScatterSet<*>) {
                            entry.removeElement(value)
                            entry.isEmpty()
                        } else entry === value
                        if (shouldRemove) wrapper.removeSlot(masterIndex)
                    }
                    // Shifting by 8 brings the next slot's control byte into the low byte.
                    slotValue = slotValue shr 8
                }
                if (groupSize != 8) break
            }
            if (idx == lastIdx) break
            idx++
        }
    }

    fun popMin(): Int {
        // heapInsert keeps the largest value at index 0, so this method returns the maximum, not
        // the minimum.
        val heap = target as MutableList<Int>
        // An empty heap logs through K.ComposeRuntime.composeImmediateRuntimeError and then throws.
        if (heap.size <= 0) {
            K.ComposeRuntime.composeImmediateRuntimeError("Set is empty")
            throw NullPointerException()
        }
        val value = heap[0]
        // Every copy of the root value is removed, not just one. For example, [9,9,4] returns 9
        // and leaves [4]. Each pass moves the last element to the root and sifts it down.
        while (heap.isNotEmpty() && heap[0] == value) {
            heap[0] = heap.last() as Int
            heap.removeAt(heap.size - 1)
            val size = heap.size
            val half = heap.size ushr 1
            var pos = 0
            while (pos < half) {
                val valAtPos = heap[pos]
                // The children of pos are 2*pos+1 and 2*pos+2. The right child is used only if it
                // exists and is strictly larger than the left; the walk stops once the parent is
                // not smaller than the chosen child.
                val rightPos = (pos + 1) * 2
                val left = rightPos - 1
                val valLeft = heap[left]
                if (rightPos < size) {
                    val valRight = heap[rightPos]
                    if (valRight > valLeft) {
                        if (valRight <= valAtPos) break
                        heap[pos] = valRight
                        heap[rightPos] = valAtPos
                        pos = rightPos
                        continue
                    }
                }
                if (valLeft <= valAtPos) break
                heap[pos] = valLeft
                heap[left] = valAtPos
                pos = left
            }
        }
        return value
    }

    fun heapInsert(num: Int) {
        val pairs = target as MutableList<Int>
        if (pairs.isNotEmpty()) {
            // Only the root and the last element are compared, so a value equal to one of them is
            // not added again.
            if (pairs[0] == num || pairs[pairs.size - 1] == num) return
        }
        var idx = pairs.size
        pairs.add(num)
        var level = idx
        while (level > 0) {
            // This gives the parent (level-1)/2. Larger parents are shifted down until num fits.
            // For example, inserting 10 into [9,5] yields [10,5,9], while inserting 7 yields
            // [9,5,7].
            val parent = (level + 1 ushr 1) - 1
            val value = pairs[parent]
            if (num > value) {
                pairs[level] = value
                level = parent
            } else {
                pairs[level] = num
                return
            }
        }
        pairs[level] = num
    }

    fun requestFocusIfPossible() {
        val view = target as View? ?: return
        // A view that is neither in edit mode nor a text editor leaves focus where it is and uses
        // the root's current focus. Otherwise the view requests focus and becomes the candidate
        // itself.
        val focused: View? = if (!view.isInEditMode && !view.onCheckIsTextEditor())
            view.rootView.findFocus()
        else {
            view.requestFocus()
            view
        }
        // With no focused view, the root's content view is the fallback.
        val nextTarget: View? = focused ?: view.rootView.findViewById<View>(android.R.id.content)
        // Nothing is posted unless the chosen view exists and its window currently has focus.
        if (nextTarget == null || !nextTarget.hasWindowFocus()) return
        nextTarget.post(G.t_2(nextTarget, 6))
    }

    override fun e(idx: Int): Int {
        val mapping = target as DateVisualTransformation
        // Maps an offset after transformation back to one before it. With b=2, c=4 and d=8: 1
        // stays 1, 3 becomes 2, 6 becomes 4, and 12 is clamped to 8 (d).
        return if (idx > mapping.b - 1) {
            if (idx <= mapping.c - 1) idx - 1
            else if (idx <= mapping.d + 1) idx - 2
            else mapping.d
        } else idx
    }
}
