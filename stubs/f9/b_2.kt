// Stand-in for an obfuscated focus owner marker (a type only here).
package f9

class b_2
