// Replacement of the auto-link text library (written from its callers in this repo): AutoLinkMode, the kinds of links; toString gives the B4A mode name.
package velreRo;

public enum AutoLinkMode {
	MODE_HASHTAG("Hashtag"), MODE_MENTION("Mention"), MODE_URL("Url"), MODE_PHONE("Phone"), MODE_EMAIL("Email"), MODE_CUSTOM("Custom");

	private final String name;

	AutoLinkMode(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
