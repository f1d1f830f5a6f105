// Stand-in for Glide's obfuscated request-manager tree node (no member is called).
package com.bumptech.glide.manager

interface n_2
