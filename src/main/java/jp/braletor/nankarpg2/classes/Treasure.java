/*
 * Plain holder of a treasure's type, number and odds; its constructors are visible only within
 * this package.
 */
package jp.braletor.nankarpg2.classes;

public class Treasure
{

	public int type;
	public int number;
	public int odds;
	
	Treasure()
	{
		;
	}
	
	Treasure(int argType, int argNumber, int argOdds)
	{
		type = argType;
		number = argNumber;
		odds = argOdds;
	}
}
