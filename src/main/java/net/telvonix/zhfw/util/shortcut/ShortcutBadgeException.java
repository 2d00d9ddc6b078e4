/*
 * Checked exception for badge failures, carrying a message and optionally the underlying cause.
 */
package net.telvonix.zhfw.util.shortcut;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message){
        super(message);
    }

    public ShortcutBadgeException(String message, Exception cause){
        super(message, cause);
    }

}
