// Stand-in for Glide's obfuscated request-manager fragment, shown in a tree node's text.
package com.bumptech.glide.manager

class u_2(private val tag: String) {
    override fun toString() = "RequestManagerFragment($tag)"
}
