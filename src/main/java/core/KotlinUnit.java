package core;

import kotlin.Unit;

/** kotlin.Unit's instance, as the generated DAO code and suspend lambdas return it. */
public final class KotlinUnit {
    /**
     * The same object as Unit.INSTANCE, so identity checks against either succeed.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private KotlinUnit() {}
}
