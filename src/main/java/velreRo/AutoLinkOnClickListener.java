/*
 * Callback receiving the mode and matched text of a clicked auto-link.
 */
package velreRo;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
