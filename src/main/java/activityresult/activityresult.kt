package activityresult

import androidx.activity.result.contract.ActivityResultContract

/** An [ActivityResultContract] of any input and output, as the merged launcher code takes it. */
typealias Contract = ActivityResultContract<*, *>
