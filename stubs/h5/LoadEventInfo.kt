// Stand-in for ExoPlayer's obfuscated LoadEventInfo (a type only here).
package h5

class LoadEventInfo
