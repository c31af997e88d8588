package app.connection2;

import com.motorola.lmsaappclient.net.ErrorType;
import com.motorola.lmsaappclient.net.FlowResult;
import com.motorola.lmsaappclient.net.FlowTypeEnum;
import com.motorola.lmsaappclient.net.LogNetUtil;
import com.motorola.lmsaappclient.net.bean.FlowBean;

/**
 * Sends one flow log entry built from the type, result and error given at construction.
 */
public final class FlowLogCoroutine extends o3.h_2 implements u3.p_2 {
    public final FlowTypeEnum flowType;
    public final FlowResult flowResult;
    public final ErrorType errorType;

    public FlowLogCoroutine(FlowTypeEnum flowTypeEnum, FlowResult flowResult, ErrorType errorType, m3.d_2 coroutineContinuation) {
        super(coroutineContinuation);
        this.flowType = flowTypeEnum;
        this.flowResult = flowResult;
        this.errorType = errorType;
    }

    @Override
    public final m3.d_2 a(Object obj, m3.d_2 coroutineContinuation) {
        // Each continuation gets a new instance with the same arguments.
        return new FlowLogCoroutine(this.flowType, this.flowResult, this.errorType, coroutineContinuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((FlowLogCoroutine) a((E3.t_2) obj, (m3.d_2) obj2)).l(j3.s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        P.e_2.w(obj);
        LogNetUtil logNetUtil = LogNetUtil.INSTANCE;
        // The flow ID is read when the coroutine runs, not when it is constructed.
        logNetUtil.sendFlowLog(new FlowBean(logNetUtil.getFlowId(), this.flowType.getValue(), this.flowResult.getValue(), this.errorType.getValue()));
        return j3.s_2.a;
    }
}
