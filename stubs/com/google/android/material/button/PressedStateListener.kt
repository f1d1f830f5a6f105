// Stand-in for material's obfuscated pressed-state listener of a toggle group (no member is called).
package com.google.android.material.button

interface PressedStateListener
