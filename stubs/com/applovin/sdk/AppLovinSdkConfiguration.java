// Stand-in for the AppLovin SDK's configuration, which carries nothing here.
package com.applovin.sdk;

/**
 * Has no members, unlike the SDK's configuration, which reports values such as the country code.
 */
public interface AppLovinSdkConfiguration {
}
