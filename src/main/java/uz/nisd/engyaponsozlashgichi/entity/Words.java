/*
 * Holds one row of the words table as DbHelper reads it. allWords fills id, ru, trans, uz and
 * favorit, while searchWords and favoriteWords fill only ru, trans and uz. DbHelper does not set
 * status, lot or category_id.
 */
package uz.nisd.engyaponsozlashgichi.entity;

public class Words {
private String uz;
private String ru;
/**
 * Filled from column 3 of the words table, which onCreate defines as the pronounce column.
 */
private String trans;
/**
 * A value of 1 marks a favorite, since favoriteWords selects only rows where favorite = 1.
 */
private int favorit;
/**
 * Stays 0 in words built by searchWords and favoriteWords, so only words from allWords carry a
 * real _id for favoriteCheck.
 */
private int id;
private int status;
private String lot;
private Category category_id;

public Words(String uz,String ru,String trans,int id,int favorit,int status,String lot){
this.uz=uz;
this.ru=ru;
this.trans=trans;
this.id=id;
this.favorit=favorit;
this.status=status;
this.lot=lot;
}

public Words(){
	
}
public Category getCategory_id() {
	return category_id;
}

public void setCategory_id(Category category_id) {
	this.category_id = category_id;
}

public int getId() {
	return id;
}

public void setId(int id) {
	this.id = id;
}

public String getUz() {
	return uz;
}

public void setUz(String uz) {
	this.uz = uz;
}

public String getRu() {
	return ru;
}

public void setRu(String ru) {
	this.ru = ru;
}

public String getTrans() {
	return trans;
}

public void setTrans(String trans) {
	this.trans = trans;
}

public int getFavorit() {
	return favorit;
}

public void setFavorit(int favorit) {
	this.favorit = favorit;
}

public int getStatus() {
	return status;
}

public void setStatus(int status) {
	this.status = status;
}

public String getLot() {
	return lot;
}

public void setLot(String lot) {
	this.lot = lot;
}



}
