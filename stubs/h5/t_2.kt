// Stand-in for ExoPlayer's obfuscated MediaLoadData (a type only here).
package h5

class t_2
