/* Stand-in for the native library that NankaRPGActivity loads with
   System.loadLibrary("imageswapper"). No Java method calls into it, so it is empty;
   the build turns it into libimageswapper.so. */
