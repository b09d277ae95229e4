/*
 * Holds one composable lambda, wrapping WindowContentLambdas.secondaryContent, created once when
 * the class loads.
 */
package app.ui;

import app.collections.StaticComposableLambda;

public abstract class SecondaryWindowContent {
    public static final StaticComposableLambda content;

    static {
        content = new StaticComposableLambda(-1131826196, WindowContentLambdas.secondaryContent, false);
    }
}
