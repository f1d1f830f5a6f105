// Stand-in for an obfuscated AppLovin SDK internal type.
package com.applovin.impl;

public class tl {
}
