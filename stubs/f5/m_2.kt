// Stand-in for an obfuscated player helper whose holder b carries the value m.
package f5

class m_2(@JvmField val b: Holder) {
    class Holder(@JvmField val m: Any?)
}
