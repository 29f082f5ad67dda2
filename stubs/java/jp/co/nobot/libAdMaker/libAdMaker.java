// Stand-in for the libAdMaker ad SDK, which no registry serves: NankaRPGActivity names the type
// and calls none of its members, so the type alone is here.
package jp.co.nobot.libAdMaker;

public class libAdMaker {
}
