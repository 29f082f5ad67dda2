// Stand-in for the nend ad SDK, which no registry serves: NankaRPGActivity names the type and
// calls none of its members, so the type alone is here.
package net.nend.android;

public class NendAdView {
}
