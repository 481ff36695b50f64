/*
 * Supplies a fixed list of twenty Language entries, named in English.
 */
package app.ui.util;

public class Languages {
	public static Language[] getLanguages() {
		// Each call allocates a new array and new objects, so a caller can change the result
		// without affecting later calls.
		return new Language[]{
				new Language("English"),
				new Language("Vietnamese"),
				new Language("Chinese"),
				new Language("Korean"),
				new Language("Japanese"),
				new Language("Hindi"),
				new Language("French"),
				new Language("German"),
				new Language("Spanish"),
				new Language("Russian"),
				new Language("Arabic"),
				new Language("Portuguese"),
				new Language("Indonesian"),
				new Language("Urdu"),
				new Language("Swahili"),
				new Language("Turkish"),
				new Language("Punjabi"),
				new Language("Malay"),
				new Language("Italian"),
				new Language("Thai"),

		};
	}
}
