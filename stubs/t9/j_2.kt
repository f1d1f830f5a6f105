// Stand-in for an obfuscated native ad (a type only here).
package t9

class j_2
