/*
 * Prints a stopping-power table for hydrogen in the aluminium SRIM file, once per length unit and
 * once per areal-density unit.
 */
import zennoRa.StopPow;
import zennoRa.StopPow_SRIM;

/** Reads the SRIM table beside this file and prints dE/dx, the energy after a layer and the range. */
public class Example {
  public static void main(String[] args) throws Exception {
    // The native library must be loaded before any zennoRa object is constructed.
    System.loadLibrary("zennoRa");
    StopPow_SRIM model = new StopPow_SRIM("examples/H_in_Al.txt");
    System.out.println(model.get_type() + ": " + model.get_info());
    for (int mode : new int[] {StopPow.MODE_LENGTH, StopPow.MODE_RHOR}) {
      model.set_mode(mode);
      String unit = mode == StopPow.MODE_LENGTH ? "um" : "mg/cm2";
      // 27 mg/cm2 equals 100 um at 2.702 g/cm3, the density the tests use for this table, so both
      // passes describe the same layer.
      double layer = mode == StopPow.MODE_LENGTH ? 100 : 27;
      System.out.printf("E (MeV)  dE/dx (MeV/%s)  E after %.0f %s (MeV)  range (%s)%n", unit, layer, unit, unit);
      for (double E : new double[] {1, 5, 10, 50})
        System.out.printf("%7.1f  %14.5g  %22.4f  %10.4g%n", E, model.dEdx(E), model.Eout(E, layer), model.Range(E));
    }
  }
}
