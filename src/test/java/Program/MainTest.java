/*
 * Runs Main with the number of a test suite as its argument and checks what each suite produces.
 * Suites 1 and 2 write CSV files into the working directory, and suite 3 prints a path to the
 * console. spust swaps System.in and System.out for in-memory streams around the call and returns
 * the captured text. overBloky checks the line layout of a CSV file.
 */
package Program;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Testy testovacích sad spouštěných přes {@link Main} (pracovní složkou testů je target/)
 */
public class MainTest {

    /**
     * Spustí sadu se zadaným vstupem z konzole a vrátí, co vypsala
     */
    private static String spust(String vstup, String... argumenty) throws IOException {
        // The original streams are kept so the finally block can restore them even if Main.main
        // throws.
        InputStream puvodniVstup = System.in;
        PrintStream puvodniVystup = System.out;
        ByteArrayOutputStream vystup = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(vstup.getBytes(StandardCharsets.UTF_8)));
            // Autoflush and UTF-8 ensure that everything printed is in the buffer and decodes back
            // with the same charset at the end.
            System.setOut(new PrintStream(vystup, true, StandardCharsets.UTF_8));
            Main.main(argumenty);
        } finally {
            System.setIn(puvodniVstup);
            System.setOut(puvodniVystup);
        }
        return vystup.toString(StandardCharsets.UTF_8);
    }

    /**
     * Ověří, že soubor obsahuje 6 bloků (nadpis a pro každý algoritmus jeho jméno a řádek měření)
     */
    private static void overBloky(Path soubor, List<String> algoritmy, int pocetMereni) throws IOException {
        List<String> radky = Files.readAllLines(soubor);
        // A block is a heading plus a name line and a measurement line per algorithm. With two
        // algorithms a block has 5 lines, so the file must have 30.
        int delkaBloku = 1 + 2 * algoritmy.size();
        assertEquals(6 * delkaBloku, radky.size());
        for (int blok = 0; blok < 6; blok++) {
            assertTrue(radky.get(blok * delkaBloku).matches("\\d+ vrcholu a \\d+ hran"));
            for (int i = 0; i < algoritmy.size(); i++) {
                assertEquals(algoritmy.get(i), radky.get(blok * delkaBloku + 1 + 2 * i));
                // The measurement line holds semicolon-separated times, each parsed as a
                // non-negative long.
                String[] mereni = radky.get(blok * delkaBloku + 2 + 2 * i).split(";");
                assertEquals(pocetMereni, mereni.length);
                for (String cas : mereni) {
                    assertTrue(Long.parseLong(cas) >= 0);
                }
            }
        }
    }

    @Test
    public void sada1ZapiseCasyDoTestCsv() throws IOException {
        // The file is deleted first so a file left by an earlier run cannot make the check pass.
        Files.deleteIfExists(Path.of("test.csv"));
        spust("", "1");
        overBloky(Path.of("test.csv"), List.of("Astar", "Dijkstra"), 200);
    }

    @Test
    public void sada2ZapiseCasyDoTest2Csv() throws IOException {
        Files.deleteIfExists(Path.of("test2.csv"));
        spust("", "2");
        overBloky(Path.of("test2.csv"), List.of("Astar", "Dijkstra", "Floyd"), 20);
    }

    @Test
    public void sada3VypiseCestuZPrvnihoDoPoslednihoVrcholu() throws IOException {
        // Two empty lines are given as console input for suite 3.
        String vystup = spust("\n\n", "3");
        List<Integer> cesta = new ArrayList<>();
        // Every number after "Vrchol: " is collected in output order; the printed path must start
        // at vertex 0 and end at vertex 2999.
        Matcher vrchol = Pattern.compile("Vrchol: (\\d+)").matcher(vystup);
        while (vrchol.find()) {
            cesta.add(Integer.parseInt(vrchol.group(1)));
        }
        assertTrue(cesta.size() > 1);
        assertEquals(0, cesta.get(0));
        assertEquals(2999, cesta.get(cesta.size() - 1));
    }

    @Test
    public void neznamaSadaVypiseDostupneSady() throws IOException {
        String napoveda = "Testovací sady: 1 (test.csv), 2 (test2.csv), 3 (konzole); zadejte číslo sady jako argument";
        // Both an unknown suite number and a missing argument print the same help line. trim drops
        // the trailing line break.
        assertEquals(napoveda, spust("", "9").trim());
        assertEquals(napoveda, spust("").trim());
    }
}
