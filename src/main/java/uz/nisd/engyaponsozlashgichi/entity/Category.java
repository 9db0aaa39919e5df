/*
 * Read-only through its getters; DbHelper.allcat fills it, and MainActivity reads it to build rows
 * and the WordsList extras.
 */
package uz.nisd.engyaponsozlashgichi.entity;

/**
 * One row of the category table: id holds _id, name holds cat_en and image the drawable id that
 * DbHelper.allcat looks up from the image column.
 */
public class Category {
	int id;
	String name;
	int image;

	public Category(int id, String name, int image){
		this.id=id;
		this.name=name;
		this.image=image;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getImage() {
		return image;
	}
}
