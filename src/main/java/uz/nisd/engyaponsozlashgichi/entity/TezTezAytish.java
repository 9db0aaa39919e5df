/*
 * Holds one row of the teztez table: DbHelper.tezTezAytishList sets id from column 0 and
 * tezAytishlar from column 1, through the empty constructor and setters.
 */
package uz.nisd.engyaponsozlashgichi.entity;

public class TezTezAytish {
	int id;
	String tezAytishlar;
	
	public TezTezAytish(){
		
	}
	
	public TezTezAytish(int id, String tezAytishlar){
		this.id=id;
		this.tezAytishlar=tezAytishlar;
	}

	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public String getTezAytishlar() {
		return tezAytishlar;
	}


	public void setTezAytishlar(String tezAytishlar) {
		this.tezAytishlar = tezAytishlar;
	}

}
