// Replacement of a B4A library module (written from its callers in this repo): dateutils appears only as a field type.
package b4a.example;

public class dateutils {
}
