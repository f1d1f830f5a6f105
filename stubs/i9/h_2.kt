// Stand-in for an obfuscated DivKit view state (a type only here).
package i9

class h_2
