/*
 * Exposes the bluray.vfs.root system property, read once at interface initialization; null when
 * unset.
 */
package com.dornerel.bluray;

public interface BlurayVfsConstants  {
 
    final String blurayVfsRoot  = System.getProperty("bluray.vfs.root");
    
}
