// Stand-in for the CAS show callback type (no member is called).
package m3

interface a_2
