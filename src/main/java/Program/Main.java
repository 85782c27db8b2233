/*
 * Picks one of three test suites by the first command-line argument and calls its static entry
 * method; anything else prints a usage line.
 */
package Program;

import java.io.IOException;

/**
 * Spouští testovací sadu podle čísla zadaného jako první argument
 *
 */
public class Main {

    public static void main(String[] args) throws IOException {
        // An empty string stands in for a missing argument, so the switch never gets null and
        // falls to the usage message.
        String sada = args.length > 0 ? args[0] : "";
        switch (sada) {
            case "1":
                Test1.TestovaciTrida1();
                break;
            case "2":
                Test2.TestovaciTrida2();
                break;
            case "3":
                Test3.TestovaciTrida3();
                break;
            default:
                System.out.println("Testovací sady: 1 (test.csv), 2 (test2.csv), 3 (konzole); zadejte číslo sady jako argument");
        }
    }

}
