/*
 * Two tables of ten short praise lines each, one Indonesian and one English; because both have the
 * same length, one random index can pick a phrase from either language.
 */
package app.puzzle;

public abstract class Phrases {
    public static final String[] indonesianPhrases = {
            "Luar biasa",
            "Super sekali Gan",
            "Mantabb..",
            "Awesome",
            "Jozz!!!",
            "Terbaik Gan!",
            "Mantulll..",
            "Lwarbiasa..",
            "Good job!",
            "Sipp !!!"
    };
    public static final String[] englishPhrases = {
            "Stunning!",
            "Marvelous",
            "The Best!",
            "Awesome!",
            "Good Job!",
            "Great!",
            "Super!",
            "Well Done!",
            "You Rock!",
            "Nice Work!"
    };
}
