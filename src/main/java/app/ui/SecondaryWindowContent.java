package app.ui;

import app.collections.InteractionSource;

public abstract class SecondaryWindowContent {
    public static final InteractionSource content;

    static {
        // The numeric key is fixed, and it differs from the key the default content uses.
        content = new InteractionSource(-1131826196, WindowContentLambdas.secondaryContent, false);
    }
}
