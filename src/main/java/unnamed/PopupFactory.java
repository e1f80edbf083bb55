package unnamed;

/**
 * The popup builder under the name the settings screen uses: see {@link XPopup}.
 */
public class PopupFactory extends XPopup {
}
