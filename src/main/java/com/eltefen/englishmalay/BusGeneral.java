/*
 * Static SQLite access for dictionary lookups, bookmarks and recent words, all through one shared
 * connection in mDB. Lookups open the file named by DATABASE_NAME and query one table per initial
 * letter, while bookmark and recent calls point DBACESS.DATABASE_NAME at "bookmarks.db". Most
 * methods close any open connection and reopen it, because the same field serves both files and a
 * connection left on one file lacks the other's tables. Context is kept from the last caller, so a
 * method taking a Context must run before the no-argument ones.
 */
package com.eltefen.englishmalay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class BusGeneral {

/**
 * Helper that produces mDB; it is replaced by a new instance on every reopen.
 */
private static DBACESS mDbAccess=null;
/**
 * Which file this points at depends on DBACESS.DATABASE_NAME at the moment it was last opened.
 */
private static SQLiteDatabase mDB;	
/**
 * Written by every method that takes a Context and read by the no-argument methods when they
 * reopen.
 */
public static Context context;
/**
 * Create_Db_Name can replace this with a per-letter name, which takes effect at the next reopen.
 */
private static String DATABASE_NAME="dictionary.db";
public static int number=0;
	

	/**
	 * Opens DATABASE_NAME only when there is no connection or it is closed; an open connection is
	 * kept whatever file it points at.
	 */
	public static void CheckConnectionState(){
		if (mDB!=null) {
			if (!mDB.isOpen()) {
				DBACESS.DATABASE_NAME=DATABASE_NAME;
		        mDbAccess = new DBACESS(context);
		        mDB  = mDbAccess.getReadableDatabase();
			}
		
		} else {
			DBACESS.DATABASE_NAME=DATABASE_NAME;
		    mDbAccess = new DBACESS(context);
		    mDB  = mDbAccess.getReadableDatabase();
		}

	}

	/**
	 * Returns the words that start with SearchQuery, ordered by word, from the table for the
	 * query's first letter. It closes first, so the reopen lands on the dictionary file even after
	 * a bookmark call. For example, "Ap" is lowercased to 'a' and gives table "a_Group" with
	 * pattern "Ap%".
	 */
	public static  List<String> Loadwords(Context ctx,String SearchQuery){
		context =ctx;
		if (mDB!=null) {	
       	if (mDB.isOpen()) {
       	 	mDB.close();
       	} 
	}
       CheckConnectionState();

        List<String> LoadedWords = new ArrayList<String>();
        // An empty query returns an empty list before charAt(0) could throw.
        if (SearchQuery.length() < 1) 
        {
        	LoadedWords = new ArrayList<String>();
        } 
        else 
        {
            char firstCharacter = SearchQuery.toLowerCase().charAt(0);

            // words are stored in one table per initial letter, e.g. "a_Group"
            if (firstCharacter >= 'a' && firstCharacter <= 'z') 
            {
                String tblName = firstCharacter+"_Group";
                String[] Columns = new String[] { "word", "meaning" };
                // The prefix is bound as a parameter with "%" appended, so any "%" or "_" typed by
                // the user also acts as a LIKE wildcard.
                Cursor cursor = mDB.query(tblName,Columns,"word LIKE ?",new String[] { SearchQuery + "%" }, null, null, "word");
                if (cursor.moveToFirst()) 
                {
                    do {
                        LoadedWords.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }

                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } else {
                LoadedWords = new ArrayList<String>();
            }
        }

        return LoadedWords;
	}

	/**
	 * Returns the meaning of the first row whose word equals the argument exactly, taken from the
	 * table for its lowercased initial; for example, "Rumah" is looked up in "r_Group". An empty
	 * word, a non a-z initial or no match gives "".
	 */
	public static String LoadMeaning(Context ctx,String word){
		  String meaning="";
		  context =ctx;
			if (mDB!=null) {	
	       	if (mDB.isOpen()) {
	       	 	mDB.close();
	       	} 
		}
	       CheckConnectionState();
		
			if (word.length() < 1)
	        	meaning="";
	        else 
	        {
	            char firstCharacter = word.toLowerCase().charAt(0);

	        	if (firstCharacter >= 'a' && firstCharacter <= 'z') 
	            {
	                String tblName = firstCharacter+"_Group";
	                String[] Columns = new String[] { "meaning" };
	                Cursor cursor = mDB.query(tblName,Columns,"word = ?", new String[] { word }, null, null, "word");
	                if (cursor.moveToFirst()) 
	                {
	                	meaning = cursor.getString(0);
	                    
	                }
	                cursor.close();
	            }
	        	else
	        		meaning="";
	        
	        }
	       return meaning;
	      
	}

	/**
	 * Switches the connection to bookmarks.db and deletes every row whose description equals word.
	 * It returns true even when no row matched, because the count from delete is discarded; it
	 * returns false only on an exception.
	 */
	public static boolean Delete_bookmark(String word, Context ctx) {
	boolean res;
	context =ctx;
		if (mDB!=null) {	
       	if (mDB.isOpen()) {
       	 	mDB.close();
		}
	}

	// After the close above, mDB is either null or closed, so both branches open bookmarks.db.
	if (mDB!=null) {
       	if (!mDB.isOpen()) {
		     	DBACESS.DATABASE_NAME="bookmarks.db";
			    // getReadableDatabase normally returns the same writable database as
			    // getWritableDatabase, which is why the inserts and deletes in this class work
			    // through it.
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
			     }

	} else {
				DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
}

	res=false;
	try {
		mDB.delete("bookmarks","description=?",new String[] { word });
		res=true;
	} catch (Exception e) {
		res=false;
	}

	return res;
	}

	/**
	 * Returns the version from the first row of versioninfo, or "" when there are no rows or the
	 * query throws.
	 */
	public static String getVersionInfo(Context ctx) {
			String  versioninfo="";
			context =ctx;
			// Unlike the other methods this does not close first, so it queries whichever file the
			// last call left open.
			CheckConnectionState();
			String query = "SELECT version FROM versioninfo";

				try {
				Cursor cursor = mDB.rawQuery(query, null);
				if (cursor.moveToFirst()) {
						versioninfo = cursor.getString(0);
				}
				
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
					
			}
		
			
			return versioninfo;
		}
	
	/**
	 * Reopens the dictionary file and writes versionName into the version column; any exception is
	 * printed and swallowed, so the caller gets no failure signal.
	 */
	public static void setVersionInfo(Context ctx,String versionName) {
		  context =ctx;
		  if (mDB!=null) {	
	         	if (mDB.isOpen()) {
	         	 	mDB.close();
	         	} 
		  }
			
			if (mDB!=null) {
	         	if (!mDB.isOpen()) {
			     	DBACESS.DATABASE_NAME=DATABASE_NAME;
				        mDbAccess = new DBACESS(context);
				        mDB  = mDbAccess.getReadableDatabase();
			     }

		} else {
			        DBACESS.DATABASE_NAME=DATABASE_NAME;
			        mDbAccess = new DBACESS(context);
			        mDB  = mDbAccess.getReadableDatabase();
	}
			
		try {
		ContentValues ctVal = new ContentValues();
		ctVal.put("version", versionName);
		mDB.update("versioninfo", ctVal, "version", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}	







	/**
	 * Sets the per-letter file name from the word's lowercased first character, so "Kata" gives
	 * "k_dictionary.db". A character outside a-z leaves DATABASE_NAME unchanged, and an empty word
	 * throws at charAt(0).
	 */
	public static void Create_Db_Name(String word){

      switch (word.toLowerCase().charAt(0)) {

		     case 'a':  DATABASE_NAME="a_dictionary.db"; break;

		     case 'b': DATABASE_NAME="b_dictionary.db";break;

		     case 'c': DATABASE_NAME="c_dictionary.db";break;

		      case 'd': DATABASE_NAME="d_dictionary.db";break;

		     case 'e': DATABASE_NAME="e_dictionary.db";break;

		     case 'f': DATABASE_NAME="f_dictionary.db";break;

		      case 'g': DATABASE_NAME="g_dictionary.db";break;

		     case 'h': DATABASE_NAME="h_dictionary.db";break;

		     case 'i': DATABASE_NAME="i_dictionary.db";break;

		     case 'j': DATABASE_NAME="j_dictionary.db";break;

		      case 'k': DATABASE_NAME="k_dictionary.db";break;

		     case 'l': DATABASE_NAME="l_dictionary.db";break;

		     case 'm': DATABASE_NAME="m_dictionary.db";break;

		      case 'n': DATABASE_NAME="n_dictionary.db";break;

		     case 'o': DATABASE_NAME="o_dictionary.db";break;

		     case 'p': DATABASE_NAME="p_dictionary.db";break;

		      case 'q': DATABASE_NAME="q_dictionary.db";break;

		     case 'r': DATABASE_NAME="r_dictionary.db";break;

		     case 's': DATABASE_NAME="s_dictionary.db";break;

		     case 't': DATABASE_NAME="t_dictionary.db";break;

		      case 'u': DATABASE_NAME="u_dictionary.db";break;

		     case 'v': DATABASE_NAME="v_dictionary.db";break;

		     case 'w': DATABASE_NAME="w_dictionary.db";break;

		      case 'x': DATABASE_NAME="x_dictionary.db";break;

		     case 'y': DATABASE_NAME="y_dictionary.db";break;
		
		     case 'z': DATABASE_NAME="z_dictionary.db";break;
		    
		     }
	}

	/**
	 * Inserts word into bookmarks only if no row with that description exists yet, so repeats are
	 * not duplicated. It returns true whether the word was inserted or already present, and false
	 * only on an exception.
	 */
	public static boolean save_bookmarks(Context ctx,String word){
		context =ctx;
	 	if (mDB!=null) {	
        	if (mDB.isOpen()) {
        	 	mDB.close();
		}
	}

	if (mDB!=null) {
        	if (!mDB.isOpen()) {
		     	DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
			     }

	} else {
				DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
	}

		try {
			// The select only checks whether the word exists; moveToFirst returning true means a
			// row is present and the insert is skipped.
			Cursor csr = mDB.rawQuery("select * from bookmarks where description = ?;", new String[] { word });
			if (csr.moveToFirst()) {}
			else
			{
			ContentValues cv = new ContentValues();
			cv.put("description", word);
			mDB.insert("bookmarks", null, cv);
			}
			csr.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Returns every bookmark description. It reopens bookmarks.db with the stored context, so an
	 * earlier Context-taking call is required; with no ORDER BY, row order is not fixed by SQL.
	 */
	public static List<String> get_bookmarks(){
		List<String> bookmarks = new ArrayList<String>();
	
		if (mDB!=null) {	
        	if (mDB.isOpen()) {
        	 	mDB.close();
		}
	}

	if (mDB!=null) {
        	if (!mDB.isOpen()) {
		     	DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
			     }

	} else {
      				DBACESS.DATABASE_NAME="bookmarks.db";
      			    mDbAccess = new DBACESS(context);
      			 	mDB  = mDbAccess.getReadableDatabase();
	}

		String[] columns = new String[] { "description" };
		Cursor csr = mDB.query("bookmarks",columns,null,null, null, null,null);
		if (csr.moveToFirst()) {
			do {
				bookmarks.add(csr.getString(0));
			} while (csr.moveToNext());
		}
		
		if (csr != null && !csr.isClosed()) {
			csr.close();
		}

		return bookmarks;
	}
	
/**
 * Same reopen as get_bookmarks, returning every recent_words value from the recent table.
 */
public static List<String> get_recents(){
		List<String> recent = new ArrayList<String>();
	
		
		if (mDB!=null) {	
        	if (mDB.isOpen()) {
        	 	mDB.close();
		}
	}

	if (mDB!=null) {
        	if (!mDB.isOpen()) {
		     	DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
			     }

	} else {
				DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
	}

		String[] columns = new String[] { "recent_words" };
		Cursor csr = mDB.query("recent",columns,null,null, null, null,null);
		if (csr.moveToFirst()) {
			do {
				recent.add(csr.getString(0));
			} while (csr.moveToNext());
		}
		
		if (csr != null && !csr.isClosed()) {
			csr.close();
		}

		return recent;
	}
	

/**
 * Adds word to recent only if it is not already there. The exception path returns false without
 * logging, unlike save_bookmarks.
 */
public static boolean save_recent(Context ctx,String word){
	context =ctx;
		
	if (mDB!=null) {	
        	if (mDB.isOpen()) {
        	 	mDB.close();
		}
	}

	if (mDB!=null) {
        	if (!mDB.isOpen()) {
		     	DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
			     }

	} else {
				DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
	}

		try {
			Cursor csr = mDB.rawQuery("select * from recent where recent_words = ?;", new String[] { word });
			if (csr.moveToFirst()) {}
			else
			{
			ContentValues cv = new ContentValues();
			cv.put("recent_words", word);
			mDB.insert("recent", null, cv);
			}
			csr.close();
		} catch (Exception e) {
			return false;
		}
	
		return true;
	}

/**
 * A null where clause removes every row in bookmarks, using the stored context for the reopen.
 */
public static void delete_all_bookmarsk(){
	
		if (mDB!=null) {	
       	if (mDB.isOpen()) {
       	 	mDB.close();
		}
	}

	if (mDB!=null) {
       	if (!mDB.isOpen()) {
		     	DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
			     }

	} else {
				DBACESS.DATABASE_NAME="bookmarks.db";
			    mDbAccess = new DBACESS(context);
			 	mDB  = mDbAccess.getReadableDatabase();
	}
		        
		  mDB.delete("bookmarks", null, null);
	}


/**
 * Clears every row from recent, with the same reopen on bookmarks.db and the same reliance on the
 * stored context.
 */
public static void delete_all_recent(){
	
	if (mDB!=null) {	
   	if (mDB.isOpen()) {
   	 	mDB.close();
	}
}

if (mDB!=null) {
   	if (!mDB.isOpen()) {
     	DBACESS.DATABASE_NAME="bookmarks.db";
	    mDbAccess = new DBACESS(context);
	 	mDB  = mDbAccess.getReadableDatabase();
	     }

} else {
			DBACESS.DATABASE_NAME="bookmarks.db";
		    mDbAccess = new DBACESS(context);
		 	mDB  = mDbAccess.getReadableDatabase();
}
	        
	  mDB.delete("recent", null, null);
}


}
