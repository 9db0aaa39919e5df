/*
 * Holds one API key as a public static string constant.
 */
package uz.nisd.engyaponsozlashgichi;

public class DeveloperKey {

    public static final String DEVELOPER_KEY = "YOUR_API_KEY";
}
