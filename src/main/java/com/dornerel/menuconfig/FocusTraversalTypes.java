/*
 * Declares eleven shared traversal types indexed 0 to 10 with no gaps or repeats, so each index
 * picks out one constant.
 */
package com.dornerel.menuconfig;

public interface FocusTraversalTypes  {
	
    final FocusTraversalType customTraversal      = new FocusTraversalType(0, "custom");
    
    /**
     * The vertical group uses 1 to 3 in the order plain, Htab, Vtab.
     */
    final FocusTraversalType verticalTraversal = new FocusTraversalType(1, "vertical");
    final FocusTraversalType verticalHtabTraversal = new FocusTraversalType(2, "verticalHtab");
    final FocusTraversalType verticalVtabTraversal = new FocusTraversalType(3, "verticalVtab");
    
    /**
     * The horizontal group repeats that order at 4 to 6.
     */
    final FocusTraversalType horizontalTraversal = new FocusTraversalType(4, "horizontal");
    final FocusTraversalType horizontalHtabTraversal = new FocusTraversalType(5, "horizontalHtab");
    final FocusTraversalType horizontalVtabTraversal = new FocusTraversalType(6, "horizontalVtab");
    
    /**
     * The register group has four members, 7 to 10, and adds registerZ at 8 before the Htab and
     * Vtab forms.
     */
    final FocusTraversalType registerTraversal = new FocusTraversalType(7, "register");
    final FocusTraversalType registerZTraversal = new FocusTraversalType(8, "registerZ");
    final FocusTraversalType registerHtabTraversal = new FocusTraversalType(9, "registerHtab");
    final FocusTraversalType registerVtabTraversal = new FocusTraversalType(10, "registerVtab");
}
