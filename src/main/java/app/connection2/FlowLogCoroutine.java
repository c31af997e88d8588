/*
 * Coroutine body that sends one flow log entry built from a flow type, a flow result and an error
 * type. create copies the three values into a new instance bound to the given continuation, and
 * invoke runs that copy with Unit. invokeSuspend builds a FlowBean from the current flow id and
 * each value's getValue, then passes it to LogNetUtil.sendFlowLog.
 */
package app.connection2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.motorola.lmsaappclient.net.ErrorType;
import com.motorola.lmsaappclient.net.FlowResult;
import com.motorola.lmsaappclient.net.FlowTypeEnum;
import com.motorola.lmsaappclient.net.LogNetUtil;
import com.motorola.lmsaappclient.net.bean.FlowBean;

public final class FlowLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowTypeEnum flowType;
    public final FlowResult flowResult;
    public final ErrorType errorType;

    public FlowLogCoroutine(FlowTypeEnum flowTypeEnum, FlowResult flowResult, ErrorType errorType, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.flowType = flowTypeEnum;
        this.flowResult = flowResult;
        this.errorType = errorType;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new FlowLogCoroutine(this.flowType, this.flowResult, this.errorType, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created on every call, so the same instance can be launched more
        // than once without sharing a continuation.
        return ((FlowLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // log is sent.
        ResultKt.throwOnFailure(obj);
        LogNetUtil logNetUtil = LogNetUtil.INSTANCE;
        // The flow id is read at run time, not when the coroutine was created.
        logNetUtil.sendFlowLog(new FlowBean(logNetUtil.getFlowId(), this.flowType.getValue(), this.flowResult.getValue(), this.errorType.getValue()));
        return Unit.INSTANCE;
    }
}
