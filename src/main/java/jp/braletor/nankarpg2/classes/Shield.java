/*
 * Loads one shield definition from bundled data: the header stream starts with an entry count and
 * holds an int offset per entry, and the data stream at that offset holds the shared Item fields
 * followed by the seven ints counted in SIZE. Only type 22 sets the file paths.
 */
package jp.braletor.nankarpg2.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class Shield extends Item {
	/**
	 * Seven 4-byte ints, 28 bytes, added to the Item size by getByteSize.
	 */
	static final int SIZE=(
	4//防御
	+4//魔法防御
	+4//ブロック率
	+4//レベル
	+4//品質
	+4//重さ
	+4//カスタマイズ回数
	);
	
	int defence;
	int magicDefence;
	int fireOdds;
	int level;
	int quality;
	int weight;
	int customNum;
	
	public Shield()
	{
		this.defence=0;
		this.magicDefence=0;
		this.fireOdds=0;
		
		this.level=1;
		this.quality=4;
		this.weight=0;
		this.customNum=0;

	}
	public int getByteSize()
	{
		return super.getByteSize() + SIZE;
	}
	/**
	 * Unlike the no-arg constructor, this sets no defaults, so an argNumber at or past count
	 * leaves every shield field at zero.
	 */
	public Shield(int argType,int argNumber)
	{
		super(argType,argNumber);
		String headerPath=null;
		String dataPath=null;
		
		if(22 == this.type)
		{
			headerPath="item_data_shieldh";
			dataPath="item_data_shield";
		}

		DataInputStreamAddition fp = new DataInputStreamAddition(headerPath);
		
		int count=-1;
		Log.d("Shield path created","0");
		if(fp!=null)
		{ 
			Log.d("shield fp != nil","1");

			count=fp.readInt() ;
			
			int address;
			
			if(argNumber<count)
			{
			// Reads offset entry argNumber at argNumber*4; out-of-range numbers get address -1 and
			// skip the data read.
			fp.seek(argNumber*4);
			address=fp.readInt();
			}else 
			{	address=-1;}
			
			fp.close();

			
			if(-1!=address)
			{
				fp=new DataInputStreamAddition(dataPath);
				fp.seek(address);

				// Item fields come first in each record, then the shield ints in the order SIZE
				// lists them.
				super.readFile(fp);
				
				this.defence=fp.readInt();
				this.magicDefence=fp.readInt();
				this.fireOdds=fp.readInt();
				this.level=fp.readInt();
				this.quality=fp.readInt();
				this.weight=fp.readInt();
				this.customNum=fp.readInt();
				fp.close();

			}
		}
	}
}
