package app.preset;

import app.compose.ComposeBlock;

public abstract class PresetOptions {
    /**
     * Both blocks are created once at class load and shared by every caller.
     */
    public static final ComposeBlock defaultOptions = new ComposeBlock(DropdownMenuItemContent.MENU_LABEL_CONTENT, false, 55964132);
    public static final ComposeBlock alternateOptions = new ComposeBlock(DropdownMenuItemContent.MENU_ALT_LABEL_CONTENT, false, 47004315);
}
