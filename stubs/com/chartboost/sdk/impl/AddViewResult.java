// Stand-in for a Chartboost SDK internal "add view" result.
package com.chartboost.sdk.impl;

public class AddViewResult {
}
