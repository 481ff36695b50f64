/*
 * Wraps one name string, which toString returns unchanged.
 */
package app.ui.util;

public class Language {
	public String name;

	public Language(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
