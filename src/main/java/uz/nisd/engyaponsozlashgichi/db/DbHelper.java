package uz.nisd.engyaponsozlashgichi.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import uz.nisd.engyaponsozlashgichi.entity.Category;
import uz.nisd.engyaponsozlashgichi.entity.Sozlar;
import uz.nisd.engyaponsozlashgichi.entity.TezTezAytish;
import uz.nisd.engyaponsozlashgichi.entity.Words;
import uz.nisd.engyaponsozlashgichi.util.SystemHelper;

/**
 * Wraps the bundled dict.db. createDB copies the file from assets on first run, and all reads go
 * through this helper afterwards.
 */
public class DbHelper extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "dict.db";
	public static final String TABLE_WORD_CAT = "category";
	public static final String TABLE_WORDS = "words";
	public static final String WORD_CAT_ID = "_id";
	public static final String WORD_CAT_NAME_RU="cat_ru";
	public static final String WORD_CAT_NAME_UZ="cat_uz";
	public static final String IMAGE="image";
	public static final String LEVEL="level";
	public static final String WORDS_ID = "_id";
	/**
	 * The folder where SQLiteOpenHelper keeps DATABASE_NAME, set from the context in the
	 * constructor. DB_PATH + DATABASE_NAME is the file that checkDB opens, copyDB overwrites and
	 * deleteBase removes.
	 */
	public static String DB_PATH;
	public static final String WORDS_CATEGORY = "category_id";
	public static final String WORDS_EN = "en";
	public static final String WORDS_RU = "ru";
	public static final String WORDS_PRONUNCIATION = "pronounce";
	public static final String WORDS_UZ = "uz";
	public static final String WORDS_FAVORITE="favorite";
	public static final String STATUS="status";
	public static final String AUDIO="audio";
	private final Context mContext;
	/**
	 * Shared handle set by favoriteCheck and openDB. close() releases it if it is still set.
	 */
	SQLiteDatabase db;
	SystemHelper mhelper;

	public DbHelper(Context context) {        
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext=context;
		DB_PATH=context.getDatabasePath(DATABASE_NAME).getParent()+"/";
		mhelper=SystemHelper.getInstance(mContext);

	} 

	@Override
	public void onCreate(SQLiteDatabase _db) {
		// Runs only when SQLiteOpenHelper creates the file itself. In createDB that empty file is
		// overwritten straight after by the asset copy.
		String createCategoryTable="CREATE TABLE " + TABLE_WORD_CAT + " ("
				+ WORD_CAT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +WORD_CAT_NAME_RU+" TEXT, "+
				WORD_CAT_NAME_UZ+" TEXT, "+LEVEL+" TEXT,"+IMAGE+" TEXT);";
		_db.execSQL(createCategoryTable);
		String createWordsTable= "CREATE TABLE " + 
				TABLE_WORDS + " ("  + WORDS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				WORDS_CATEGORY+" NUMBER,"+	WORDS_RU + " TEXT, " + WORDS_PRONUNCIATION + " TEXT, "+
				WORDS_UZ + " TEXT,"+WORDS_FAVORITE+" NUMBER,"+AUDIO+" TEXT,"+STATUS+" NUMBER);";
		
		_db.execSQL(createWordsTable);

		String tests="CREATE TABLE test_cats (_id INTEGER PRIMARY KEY AUTOINCREMENT, test_cat_name TEXT, image TEXT, ordering NUMBER, notes TEXT, img_index TEXT);";
		_db.execSQL(tests);
		
		String topishmoqTable="CREATE TABLE topishmoq (_id INTEGER PRIMARY KEY AUTOINCREMENT, topishmoqlar TEXT, top_javob TEXT);";
		_db.execSQL(topishmoqTable);
		
		String teztezTable="CREATE TABLE teztez (_id INTEGER PRIMARY KEY AUTOINCREMENT, tez_aytish TEXT);";
		_db.execSQL(teztezTable);
	}

	
	// Get All Categories method
	public List<Category> allcat(Context mycontext) {
		SQLiteDatabase db = this.getReadableDatabase();
		List<Category> categoriesList = new ArrayList<Category>();
		String selectQuery = "select * from category order by ordering";
		Cursor cursor = db.rawQuery(selectQuery, null);
		// Looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// getIdentifier returns 0 when no drawable has the stored image name, so such a
				// Category gets image id 0.
				Resources res = mycontext.getResources(); 
				// Adding category to list
				categoriesList.add(new Category(cursor.getInt(cursor.getColumnIndex(WORD_CAT_ID)),
						 cursor.getString(cursor.getColumnIndex("cat_en")),
						res.getIdentifier(mycontext.getPackageName()+":drawable/"+cursor.getString(cursor.getColumnIndex(IMAGE)), null, null)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return categoriesList;
	}

	/**
	 * Returns an empty list when category categoryId has no words.
	 */
	public List<Words> allWords(int categoryId){
		SQLiteDatabase db=this.getReadableDatabase();
		List<Words> words=new ArrayList<Words>();
		String selectWords="select * from words where category_id="+categoryId;
		Cursor cursor=db.rawQuery(selectWords, null);
			if(cursor.moveToFirst()){
				do{
					Words word=new Words();
					// Columns are read by position in the onCreate layout: 0 _id, 1 category_id, 2
					// ru, 3 pronounce, 4 uz. Reordering columns shifts every value read here.
					word.setId(cursor.getInt(0));
					word.setRu(cursor.getString(2));
					// trans holds the pronounce column.
					word.setTrans(cursor.getString(3));
					word.setUz(cursor.getString(4));
					word.setFavorit(cursor.getInt(cursor.getColumnIndex(WORDS_FAVORITE)));
					words.add(word);
				} while(cursor.moveToNext());
			}
			cursor.close();
			db.close();
		return words;
	}
	
	/**
	 * Substring match on uz only. An empty sWords becomes "%%" and matches every row with a
	 * non-null uz. Id and favorite are not filled, so they stay 0.
	 */
	public List<Words> searchWords(String  sWords) {
		SQLiteDatabase db=this.getReadableDatabase();
		List<Words> words=new ArrayList<Words>();
		String selectWords="select * from words where uz like ?";
		Cursor cursor=db.rawQuery(selectWords, new String[]{"%"+sWords+"%"});
		if(cursor.moveToFirst()){
			do{
				Words word=new Words();
				word.setRu(cursor.getString(2));
				word.setTrans(cursor.getString(3));
				word.setUz(cursor.getString(4));
				words.add(word);
			} while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return words;
	}
	
	/**
	 * Sets favorite to the given value on the row whose _id equals id. _id is the primary key, so
	 * at most one row changes, and an unknown id changes nothing.
	 */
	public void favoriteCheck(int id, int favorite){
		db=this.getWritableDatabase();
		ContentValues cv=new ContentValues();
		String selectWords="select * from words where _id="+id;
		Cursor cursor=db.rawQuery(selectWords, null);
		if(cursor.moveToFirst()){
			do{
				int wordId=cursor.getInt(0);
				cv.put(WORDS_FAVORITE, favorite);
				int rowsEffected=db.update(TABLE_WORDS, cv, WORDS_ID +" =? ", new String[]{String.valueOf(wordId)});
				System.out.println("Update row record "+rowsEffected);
			} while(cursor.moveToNext());
		}
		cursor.close();
		// This also closes the shared db field, so close() later finds a closed handle.
		db.close();
	}
	
	public List<Words> favoriteWords() {
		SQLiteDatabase db=this.getReadableDatabase();
		List<Words> words=new ArrayList<Words>();
		// Only the value 1 is listed, so other values given to favoriteCheck never show up
		// here.
		String selectWords="select * from words where favorite = 1";
		Cursor cursor=db.rawQuery(selectWords, null);
		if(cursor.moveToFirst()){
			do{
				Words word=new Words();
				word.setRu(cursor.getString(2));
				word.setTrans(cursor.getString(3));
				word.setUz(cursor.getString(4));
				words.add(word);
			} while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return words;
	}
	
	public List<Sozlar> sozlars(Context con){
		SQLiteDatabase db=this.getReadableDatabase();
		List<Sozlar> sozlars=new ArrayList<Sozlar>();
		String selectWords="select * from topishmoq";
		Cursor cursor=db.rawQuery(selectWords, null);
		if(cursor.moveToFirst()){
			do{
				Sozlar sozlar2=new Sozlar();
				// Positions 1 and 2 are topishmoqlar and top_javob in the onCreate layout.
				sozlar2.set_id(cursor.getInt(0));
				sozlar2.setSoz(cursor.getString(1));
				sozlar2.setJavob(cursor.getString(2));
				sozlars.add(sozlar2);
			} while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return sozlars;
	}
	
	public List<TezTezAytish> tezTezAytishList(Context con){
		SQLiteDatabase db=this.getReadableDatabase();
		List<TezTezAytish> tezTezAytishs=new ArrayList<TezTezAytish>();
		String selectWords="select * from teztez";
		Cursor cursor=db.rawQuery(selectWords, null);
		if(cursor.moveToFirst()){
			do{
				TezTezAytish tezTezAytish=new TezTezAytish();
				tezTezAytish.setId(cursor.getInt(0));
				tezTezAytish.setTezAytishlar(cursor.getString(1));
				tezTezAytishs.add(tezTezAytish);
			} while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return tezTezAytishs;
	}

	/**
	 * A missing file is a no-op. After deletion the next createDB finds no database and copies the
	 * asset again.
	 */
	public void deleteBase(){
		String path=DB_PATH+DATABASE_NAME;
		File file=new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDB(){
		boolean dbExist=checkDB();
		if(!dbExist){
			// This makes the helper create the databases folder and an empty file first. Without
			// it, FileOutputStream in copyDB would have no folder to write into. Closing it then keeps
			// the open handle (and its write-ahead log) from hiding the copied file.
			this.getReadableDatabase();
			this.close();
			try{
				copyDB();
			} catch (Exception e) {
				// Any copy failure is rethrown as an unchecked Error, which callers are not forced
				// to catch.
				throw new Error("Error copying DB");
			}
		}
	}

	/**
	 * Copies databases from local assets-folder to the just created empty
	 * database in the system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 * */
	private void copyDB() throws IOException{
		InputStream mInput=mContext.getAssets().open(DATABASE_NAME);
		String outFileName=DB_PATH+DATABASE_NAME;

		OutputStream mOutput=new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read returns -1 at the end of the asset.
		while ((length = mInput.read(buffer))>0) {
		    mOutput.write(buffer, 0, length);
		}
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	/**
	 * Check, if database already exist
	 * 
	 * @return true it exists, false if not
	 */
	private boolean checkDB(){
		String myPath=DB_PATH+DATABASE_NAME;

		SQLiteDatabase checkDB=null;
		try{

			// Opening read-write checks both that the file exists and that SQLite can open it. Any
			// exception is treated as "not present".
			checkDB=SQLiteDatabase.openDatabase(myPath,null, SQLiteDatabase.OPEN_READWRITE);

		} catch (Exception e){
			//if exception occur, database does not yet exist
		}
		if (checkDB!=null) {
			checkDB.close();
		}
		// So checkDB will be null if the database does not yet exist and non-null if it does yet exist
		return checkDB != null;
	}

	public void openDB(){
			// Read-only handle. favoriteCheck later replaces it with a writable one.
			db=SQLiteDatabase.openDatabase(DB_PATH+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);	
	}
	
	@Override
	public synchronized void close() {
		if(db!=null){
			db.close();
		}
		super.close();
	} 
	
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}
}
