/*
 * Holds one composable lambda, wrapping WindowContentLambdas.defaultContent, created once when the
 * class loads.
 */
package app.ui;

import app.collections.StaticComposableLambda;

public abstract class DefaultWindowContent {
    public static final StaticComposableLambda content;

    static {
        content = new StaticComposableLambda(210148896, WindowContentLambdas.defaultContent, false);
    }
}
