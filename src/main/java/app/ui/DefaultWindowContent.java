package app.ui;

import app.collections.InteractionSource;

public abstract class DefaultWindowContent {
    public static final InteractionSource content;

    static {
        // The numeric key is fixed; keep it as it is.
        content = new InteractionSource(210148896, WindowContentLambdas.defaultContent, false);
    }
}
