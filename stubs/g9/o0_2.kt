// Stand-in for an obfuscated DivKit view (a type only here).
package g9

class o0_2
