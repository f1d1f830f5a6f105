// Stand-in for a UI-library handler that kind 16 only casts to.
package u8;

public class a_2 {}
