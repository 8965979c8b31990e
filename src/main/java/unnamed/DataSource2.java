/*
 * Interface exposing a DataValue and a process step taking a BinaryFunction and ResumeHandle.
 */
package unnamed;

public interface DataSource2 {
    DataValue getData();

    Object process(BinaryFunction binaryFunction, ResumeHandle resumeHandle);
}
