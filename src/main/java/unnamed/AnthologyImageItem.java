/*
 * Holds the caption and image URL for one grid cell; either may be null.
 */
package unnamed;

public final class AnthologyImageItem {

	String name;
	String imageUrl;

	public AnthologyImageItem(String name, String imageUrl) {
		this.name = name;
		this.imageUrl = imageUrl;
	}

}
