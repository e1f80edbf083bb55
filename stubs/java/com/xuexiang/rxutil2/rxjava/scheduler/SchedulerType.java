// Stand-in for xuexiang RxUtil2's com.xuexiang.rxutil2.rxjava.scheduler.SchedulerType (not served):
// the thread policies SchedulerTransformer switches on.
package com.xuexiang.rxutil2.rxjava.scheduler;

public enum SchedulerType {
    _main,
    _io,
    _io_main,
    _io_io
}
