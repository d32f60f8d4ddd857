package ralroTra;

import static org.junit.Assert.*;

import org.junit.Test;

public class ralroTraTest {
    @Test
    public void verifyGivesFiftyLinesOfTwentyCharacters() {
        String[] lines = new ralroTra_2().verify().split("\r\n", -1);
        assertEquals(50, lines.length);
        for (String l : lines) assertTrue(l, l.matches("[A-Za-z0-9]{20}"));
    }
}
