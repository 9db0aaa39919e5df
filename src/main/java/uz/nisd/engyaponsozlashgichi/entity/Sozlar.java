/*
 * Holds one row of the topishmoq table: DbHelper.sozlars builds each one with the empty
 * constructor, then sets _id from column 0, soz from column 1 and javob from column 2.
 */
package uz.nisd.engyaponsozlashgichi.entity;

public class Sozlar {
	int _id;
	String soz;
	String javob;
	
	public Sozlar(){
		
	}
	
	public Sozlar(int _id, String soz, String javob){
		this._id=_id;
		this.soz=soz;
		this.javob=javob;
	}
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getSoz() {
		return soz;
	}
	public void setSoz(String soz) {
		this.soz = soz;
	}
	public String getJavob() {
		return javob;
	}
	public void setJavob(String javob) {
		this.javob = javob;
	}
	

}
